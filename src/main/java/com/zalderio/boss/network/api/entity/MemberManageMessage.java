/*
 * Bundles one member's display data, all of it set by a single constructor except follow_id.
 */
package com.zalderio.boss.network.api.entity;

/*会员管理界面显示的详细信息*/
public class MemberManageMessage {
    /**
     * Maps parameters to fields by position: url to headimgurl, levelName to level, cardNum to no,
     * userName to real_name and score to points. follow_id is not a parameter and stays 0.
     */
    public MemberManageMessage(String url,int id,String levelName,String cardNum,String userName,String userPhone,float balance,int score){
        this. headimgurl=url;
        this.id=id;
        this.level=levelName;
        this.no=cardNum;
        this.real_name=userName;
        this.telephone=userPhone;
        this.balance=balance;
        this.points=score;
    }
    /*会员卡图片*/
    public String headimgurl;
    /*follow_id设置一个假的数据 由-1 到 -8*/
    public int id;
    /*会员卡级别*/
    public String level;
    /*会员卡卡号*/
    public String no;
    /*微信昵称*/
    public String real_name;
    /*手机号*/
    public String telephone;
    /*余额*/
    public float balance;
    /*积分*/
    public int points;
    public int follow_id;//测试的所有都是负数记录
}
