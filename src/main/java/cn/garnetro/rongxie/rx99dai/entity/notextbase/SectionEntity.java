/*
 * Holds a two-level data tree in plain mutable JavaBeans: a SectionEntity has a list of
 * TablesBean, and each TablesBean has a name and a list of RowsBean, which are flat records of
 * ints, Strings and one Object. No method does more than store or return one field, so all
 * structure and meaning come from whatever fills the objects. Until a setter runs, every field
 * keeps its Java default: ints read 0 and references read null. Neither level checks or copies
 * what it is given.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * The top-level holder. A new instance has a null table list, not an empty one, so code that
 * iterates getTables() must handle null before setTables has run.
 */
public class SectionEntity {

    /**
     * The field name starts with an upper-case letter, but the getTables/setTables pair implies a
     * property named "tables" under JavaBeans rules. A mapper that binds by field name and one
     * that binds by accessor name therefore see different keys, so check both spellings before
     * renaming either.
     */
    private List<TablesBean> Tables;

    /**
     * Returns the stored list reference itself, so adding or removing tables through the result
     * changes this entity.
     */
    public List<TablesBean> getTables() {
        return Tables;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show through getTables(). Passing null puts the entity back in its initial state.
     */
    public void setTables(List<TablesBean> tables) {
        Tables = tables;
    }

    /**
     * One table within the section. tablename and Rows are independent, so a table can have a name
     * and a null Rows list, or the reverse.
     */
    public static class TablesBean {
        private String tablename;

        public String getTablename() {
            return tablename;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }

        /**
         * Like getTables(), hands back the live list, which is null until setRows runs.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        /**
         * Declared after its accessors, which has no effect because fields are default-initialized
         * before any method runs; it stays null until setRows. It has the same naming split as
         * Tables: field "Rows" versus accessor property "rows".
         */
        private List<RowsBean> Rows;

        /**
         * A flat record whose accessors each read or write exactly one field, so no value is
         * validated, derived or kept consistent with another. For example, subforumcount is not
         * computed from anything and layer is not checked against parentidlist.
         */
        public static class RowsBean {

            /**
             * Declared apart from the other fields, which follow the accessors; the split is
             * layout only. As an int it reads 0 when never set, the same as an explicit 0, so this
             * class cannot tell the two apart.
             */
            private int fid;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            /**
             * parentid and every other int field follow the same rule: a never-set value and an
             * explicit 0 read the same.
             */
            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public int getLayer() {
                return layer;
            }

            public void setLayer(int layer) {
                this.layer = layer;
            }

            /**
             * pathlist and parentidlist are single Strings, not lists. Nothing here splits or
             * parses them, so any separator format is left to the code that reads them.
             */
            public String getPathlist() {
                return pathlist;
            }

            public void setPathlist(String pathlist) {
                this.pathlist = pathlist;
            }

            public String getParentidlist() {
                return parentidlist;
            }

            public void setParentidlist(String parentidlist) {
                this.parentidlist = parentidlist;
            }

            public int getSubforumcount() {
                return subforumcount;
            }

            public void setSubforumcount(int subforumcount) {
                this.subforumcount = subforumcount;
            }

            /**
             * name, like lasttitle, lastpost and lastposter, reads null until set, so code that
             * displays these values has to allow for null.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getColcount() {
                return colcount;
            }

            public void setColcount(int colcount) {
                this.colcount = colcount;
            }

            public int getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(int displayorder) {
                this.displayorder = displayorder;
            }

            public int getTemplateid() {
                return templateid;
            }

            public void setTemplateid(int templateid) {
                this.templateid = templateid;
            }

            public int getTopics() {
                return topics;
            }

            public void setTopics(int topics) {
                this.topics = topics;
            }

            public int getCurtopics() {
                return curtopics;
            }

            public void setCurtopics(int curtopics) {
                this.curtopics = curtopics;
            }

            public int getPosts() {
                return posts;
            }

            public void setPosts(int posts) {
                this.posts = posts;
            }

            public int getTodayposts() {
                return todayposts;
            }

            public void setTodayposts(int todayposts) {
                this.todayposts = todayposts;
            }

            public int getLasttid() {
                return lasttid;
            }

            public void setLasttid(int lasttid) {
                this.lasttid = lasttid;
            }

            public String getLasttitle() {
                return lasttitle;
            }

            public void setLasttitle(String lasttitle) {
                this.lasttitle = lasttitle;
            }

            /**
             * lastpost is stored as a String, not a date type, so any parsing or comparison of it
             * as a time happens outside this class.
             */
            public String getLastpost() {
                return lastpost;
            }

            public void setLastpost(String lastpost) {
                this.lastpost = lastpost;
            }

            public int getLastposterid() {
                return lastposterid;
            }

            public void setLastposterid(int lastposterid) {
                this.lastposterid = lastposterid;
            }

            public String getLastposter() {
                return lastposter;
            }

            public void setLastposter(String lastposter) {
                this.lastposter = lastposter;
            }

            public int getAllowsmilies() {
                return allowsmilies;
            }

            public void setAllowsmilies(int allowsmilies) {
                this.allowsmilies = allowsmilies;
            }

            public int getAllowrss() {
                return allowrss;
            }

            public void setAllowrss(int allowrss) {
                this.allowrss = allowrss;
            }

            public int getAllowhtml() {
                return allowhtml;
            }

            public void setAllowhtml(int allowhtml) {
                this.allowhtml = allowhtml;
            }

            public int getAllowbbcode() {
                return allowbbcode;
            }

            public void setAllowbbcode(int allowbbcode) {
                this.allowbbcode = allowbbcode;
            }

            public int getAllowimgcode() {
                return allowimgcode;
            }

            public void setAllowimgcode(int allowimgcode) {
                this.allowimgcode = allowimgcode;
            }

            public int getAllowblog() {
                return allowblog;
            }

            public void setAllowblog(int allowblog) {
                this.allowblog = allowblog;
            }

            public int getIstrade() {
                return istrade;
            }

            public void setIstrade(int istrade) {
                this.istrade = istrade;
            }

            public int getAllowpostspecial() {
                return allowpostspecial;
            }

            public void setAllowpostspecial(int allowpostspecial) {
                this.allowpostspecial = allowpostspecial;
            }

            public int getAllowspecialonly() {
                return allowspecialonly;
            }

            public void setAllowspecialonly(int allowspecialonly) {
                this.allowspecialonly = allowspecialonly;
            }

            public int getAlloweditrules() {
                return alloweditrules;
            }

            public void setAlloweditrules(int alloweditrules) {
                this.alloweditrules = alloweditrules;
            }

            public int getAllowthumbnail() {
                return allowthumbnail;
            }

            public void setAllowthumbnail(int allowthumbnail) {
                this.allowthumbnail = allowthumbnail;
            }

            public int getAllowtag() {
                return allowtag;
            }

            public void setAllowtag(int allowtag) {
                this.allowtag = allowtag;
            }

            public int getRecyclebin() {
                return recyclebin;
            }

            public void setRecyclebin(int recyclebin) {
                this.recyclebin = recyclebin;
            }

            public int getModnewposts() {
                return modnewposts;
            }

            public void setModnewposts(int modnewposts) {
                this.modnewposts = modnewposts;
            }

            public int getModnewtopics() {
                return modnewtopics;
            }

            public void setModnewtopics(int modnewtopics) {
                this.modnewtopics = modnewtopics;
            }

            public int getJammer() {
                return jammer;
            }

            public void setJammer(int jammer) {
                this.jammer = jammer;
            }

            public int getDisablewatermark() {
                return disablewatermark;
            }

            public void setDisablewatermark(int disablewatermark) {
                this.disablewatermark = disablewatermark;
            }

            public int getInheritedmod() {
                return inheritedmod;
            }

            public void setInheritedmod(int inheritedmod) {
                this.inheritedmod = inheritedmod;
            }

            public int getAutoclose() {
                return autoclose;
            }

            public void setAutoclose(int autoclose) {
                this.autoclose = autoclose;
            }

            /**
             * photo is typed Object, so any value can be stored and the getter carries no type
             * information. Callers have to check with instanceof or cast; a wrong cast fails with
             * ClassCastException at the caller.
             */
            public Object getPhoto() {
                return photo;
            }

            public void setPhoto(Object photo) {
                this.photo = photo;
            }

            /**
             * These fields follow all the accessors. Adding a field means writing its getter and
             * setter by hand, since nothing in the class generates or checks them.
             */
            private int parentid;
            private int layer;
            private String pathlist;
            private String parentidlist;
            private int subforumcount;
            private String name;
            private int status;
            private int colcount;
            private int displayorder;
            private int templateid;
            private int topics;
            private int curtopics;
            private int posts;
            private int todayposts;
            private int lasttid;
            private String lasttitle;
            private String lastpost;
            private int lastposterid;
            private String lastposter;
            private int allowsmilies;
            private int allowrss;
            private int allowhtml;
            private int allowbbcode;
            private int allowimgcode;
            private int allowblog;
            private int istrade;
            private int allowpostspecial;
            private int allowspecialonly;
            private int alloweditrules;
            private int allowthumbnail;
            private int allowtag;
            private int recyclebin;
            private int modnewposts;
            private int modnewtopics;
            private int jammer;
            private int disablewatermark;
            private int inheritedmod;
            private int autoclose;
            private Object photo;
        }
    }
}
