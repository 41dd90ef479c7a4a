/*
 * Holds the account's user and staff details, organisation name and image, roles, and a
 * permissions list of unspecified element type.
 */
package com.zalderio.boss.network.api.entity;

import java.util.List;

public class StoreNameAndLogoDetails {
    public String user_name;
    public String staff_name;
    public String staff_code;
    public OrgInfoBean org_info;
    public List<String> roles;
    public List<?> permissions;

    public static class OrgInfoBean {
        public String name;
        public String head_img;
    }
}
