/*
 * The outer class holds no state; its nested DataBean carries one notice's id, title, content and
 * w_time as public fields, each read back through a getter.
 */
package common.app.base.fragment.mall.model;

public class NoticeBean {

    public static class DataBean {
        public String id;
        public String title;
        public String content;
        public int w_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getW_time() {
            return w_time;
        }
    }
}
