/*
 * Holds the member-registration field setup: a list of named fields, each with a display name and
 * a can_select flag, and a list pairing type names with kinds.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class BaseMemberRegisterFieldTypeInfo {


    /**
     * error_code : int
     * error_msg : 成功
     * data : {"fields_name":[{"name":"aaa","show_name":"名称名称~~","can_select":true}],"fields_type":[{"name":"int","type":"num"}]}
     */

    public int error_code;
    public String error_msg;
    public DataBean data;

    public static class DataBean {
        public List<FieldsNameBean> fields_name;
        public List<FieldsTypeBean> fields_type;

        public static class FieldsTypeBean {
            /**
             * name : int
             * type : num
             */

            public String name;
            public String type;
        }

        public static class FieldsNameBean {
            /**
             * name : aaa
             * show_name : 名称名称~~
             * can_select : true
             */
            public String name;
            public String show_name;
            public boolean can_select;

            /**
             * Unlike its sibling beans, this class has a constructor, so it can also be built in
             * code, for example new FieldsNameBean("aaa", "名称名称~~", true). Declaring it removes
             * the implicit no-argument constructor.
             */
            public FieldsNameBean(String name, String show_name, boolean can_select) {
                this.name = name;
                this.show_name = show_name;
                this.can_select = can_select;
            }
        }
    }
}
