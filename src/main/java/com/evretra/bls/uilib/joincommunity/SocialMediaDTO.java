/*
 * Gson-mapped, Serializable model for a community-join prompt. It holds a title, explanation
 * texts, a background image, a join flag and a list of links. Each link carries an icon source, a
 * name, a URL, a disabled flag, a related name and a button color. JSON keys are fixed by
 * SerializedName, so fields can be renamed in Java without breaking parsing. The nested link type
 * also holds newLinkName, which has no SerializedName, so Gson maps it by its field name.
 */
package com.evretra.bls.uilib.joincommunity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SocialMediaDTO implements Serializable {

    @SerializedName("bgImg")
    private String bgImg;
    @SerializedName("title")
    private String title;
    @SerializedName("secondExplainWord")
    private String secondExplainWord;
    /**
     * A primitive int, so a missing key leaves it at 0, which isJoin reads as not joined.
     */
    @SerializedName("joinGroup")
    private int joinGroup;
    @SerializedName("explainWord")
    private String explainWord;
    @SerializedName("socialMediaLinkDTOList")
    private List<SocialMediaLinkDTOList> socialMediaLinkDTOList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getExplainWord() {
        return explainWord;
    }

    public void setExplainWord(String explainWord) {
        this.explainWord = explainWord;
    }


    public void setJoinGroup(int joinGroup) {
        this.joinGroup = joinGroup;
    }

    public int getJoinGroup() {
        return joinGroup;
    }

    public String getSecondExplainWord() {
        return secondExplainWord;
    }

    public void setSecondExplainWord(String secondExplainWord) {
        this.secondExplainWord = secondExplainWord;
    }

    /**
     * Only the value 1 counts as joined; 0, 2 or any other value gives false.
     */
    public boolean isJoin() {
        return joinGroup == 1;
    }

    /**
     * Removes CRLF pairs first, then lone LF characters, then literal <br> tags, joining the lines
     * without spaces: "a\r\nb<br>c" becomes "abc". A lone CR is kept, and a null explainWord
     * throws NullPointerException.
     */
    public String getNoEnterExplainWord() {
        return explainWord.replace("\r\n", "")
                .replace("\n", "")
                .replace("<br>", "");
    }

    /**
     * Overload that takes a boxed Integer; unboxing null throws NullPointerException, and a call
     * with a plain int literal selects the int overload instead.
     */
    public void setJoinGroup(Integer joinGroup) {
        this.joinGroup = joinGroup;
    }

    public List<SocialMediaLinkDTOList> getSocialMediaLinkDTOList() {
        return socialMediaLinkDTOList;
    }

    public void setSocialMediaLinkDTOList(List<SocialMediaLinkDTOList> socialMediaLinkDTOList) {
        this.socialMediaLinkDTOList = socialMediaLinkDTOList;
    }

    /**
     * A single link entry: JoinCommunityAdapter displays its newLinkName, and the float's click
     * handler opens its linkUrl.
     */
    public static class SocialMediaLinkDTOList implements Serializable{

        /**
         * Passed to Glide as the icon source in AddGroupAdapter.
         */
        @SerializedName("linkLog")
        private String linkLog;
        @SerializedName("linkName")
        private String linkName;
        @SerializedName("linkUrl")
        private String linkUrl;
        /**
         * Boxed, so it stays null when the key is absent, unlike the outer int joinGroup.
         */
        @SerializedName("disabled")
        private Integer disabled;
        @SerializedName("aboutName")
        private String aboutName;
        /**
         * Color string that AddGroupAdapter uses to tint the icon when StringUtil.checkColor
         * accepts it.
         */
        @SerializedName("buttonColor")
        private String buttonColor;
        /*显示用的链接名称*/
        private String newLinkName;

        public Integer getDisabled() {
            return disabled;
        }

        public void setDisabled(Integer disabled) {
            this.disabled = disabled;
        }

        public String getLinkLog() {
            return linkLog;
        }

        public void setLinkLog(String linkLog) {
            this.linkLog = linkLog;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getAboutName() {
            return aboutName;
        }

        public void setAboutName(String aboutName) {
            this.aboutName = aboutName;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public String getNewLinkName() {
            return newLinkName;
        }

        public void setNewLinkName(String newLinkName) {
            this.newLinkName = newLinkName;
        }
    }
}
