package com.braveren.papaedu.bean;

/**
 * 接口返回的外层数据
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private String errors;
    private int status_code;        // 旧接口的状态码，0 为成功
    private long server_time;
    private T data;
    private LinksBean links;        // 分页链接
    private MetaBean meta;          // 分页信息

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrors() {
        return errors;
    }

    public int getStatus_code() {
        return status_code;
    }

    public long getServer_time() {
        return server_time;
    }

    public T getData() {
        return data;
    }

    public LinksBean getLinks() {
        return links;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class LinksBean {

        private String next;

        public String getNext() {
            return next;
        }
    }

    public static class MetaBean {

        private int last_page;

        public int getLast_page() {
            return last_page;
        }
    }
}
