/*
 * Describes one team member and the members directly below him. Each child row repeats the
 * parent's three text fields but has no child list of its own, so the tree stops at two levels.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * One user.getteam row: a member with his level and the members below him (child).
 */
public class TeamEntity {
    private String username;
    private String mobile1;
    private String fxlevel;
    private List<ChildBean> child;

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getMobile1() {
        return mobile1 == null ? "" : mobile1;
    }

    public String getFxlevel() {
        return fxlevel == null ? "" : fxlevel;
    }

    /**
     * getChild may return null, unlike the text getters, which fall back to an empty string.
     */
    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private String username;
        private String mobile1;
        private String fxlevel;

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getMobile1() {
            return mobile1 == null ? "" : mobile1;
        }

        public String getFxlevel() {
            return fxlevel == null ? "" : fxlevel;
        }
    }
}
