package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * A filter option of the home order list (有信用卡, 有微粒贷 ...), built locally.
 */
public class MainOption implements Serializable {
    /**
     * No constructor; set the name and type before use, or they stay null.
     */
    private String qualityName;
    //筛选条件的值, 选中的以逗号拼接后提交
    private String type;
    /**
     * Starts false; only options whose flag is true go into the joined type string.
     */
    private boolean checked;

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
