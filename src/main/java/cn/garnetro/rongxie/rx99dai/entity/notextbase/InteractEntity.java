package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * The posts of a forum thread (互动), in a table of rows; only the row type is used.
 */
public class InteractEntity {

    /**
     * Only the row type is declared; the table's own fields are not mapped.
     */
    public static class TablesBean {

        /**
         * One floor (楼) of the thread: the post, its author, its likes (点赞) and its replies,
         * which come as a JSON string in hufu.
         */
        public static class RowsBean {

            /**
             * Read through ishead(), not a bean-style isIshead().
             */
            private boolean ishead;
            private boolean huifu;
            private String hfcontent;
            private String hftime;
            private String hfnicheng;
            /**
             * These ids are ints, so a missing one reads as 0.
             */
            private int fid;
            private int pid;
            private int tid;
            private String poster;
            private String postdatetime;
            private String message;
            /**
             * An int, so a missing count reads as 0.
             */
            private int newdzcount;
            /**
             * hufu is a JSON string that has to be parsed again to get the replies. huifu is a
             * separate boolean.
             */
            private String hufu;
            /**
             * Typed Object, so check its type before casting.
             */
            private Object photo;

            /**
             * Whether this is the thread's first post (楼主).
             */
            public boolean ishead() {
                return ishead;
            }

            public boolean isHuifu() {
                return huifu;
            }

            public String getHfcontent() {
                return hfcontent;
            }

            public String getHftime() {
                return hftime;
            }

            public String getHfnicheng() {
                return hfnicheng;
            }

            public int getFid() {
                return fid;
            }

            public int getPid() {
                return pid;
            }

            public int getTid() {
                return tid;
            }

            public String getPoster() {
                return poster;
            }

            public String getPostdatetime() {
                return postdatetime;
            }

            public String getMessage() {
                return message;
            }

            public int getNewdzcount() {
                return newdzcount;
            }

            public String getHufu() {
                return hufu;
            }

            public Object getPhoto() {
                return photo;
            }
        }
    }
}
