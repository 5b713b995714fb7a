/*
 * The fields have no setters, so they are filled reflectively. Left unset, success is false and
 * data is null, so check getData() before calling getContent().
 */
package cyvovex.agphd.harvest.loss.calculator.data;

/**
 * Server answer to a content request: the page's HTML is in data.content.
 */
public class ContentInfo {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
