package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A banner, menu icon or advert. type says where a click goes (the same values as the
 * type of a launch link); link_url is the page opened for web content.
 */
public class HomeBanner implements Serializable {
    private String title;
    private String pic;
    /**
     * 0 when absent, so a banner without a status is not clickable.
     */
    private int status;  //1 可点击
    /**
     * Text, so compare type values as strings.
     */
    private String type;  //跳转类型
    private String link_url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getLink_url() {
        return link_url;
    }
}
