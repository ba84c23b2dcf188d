/*
 * Response envelope whose payload type is the class parameter T. It carries two sets of status
 * fields (code with message and errors, and status_code with tip), plus server_time and optional
 * paging in links and meta. Every field has a getter and a setter named after its JSON key, so
 * writing an instance out and reading it back keeps the same keys, including those of the nested
 * LinksBean and MetaBean.
 */
package com.braveren.papaedu.bean;

/**
 * 接口返回的外层数据。缓存时用 fastjson 按 getter/setter 写出和读回。
 */
public class BaseBean<T> {

    private int code;
    private String message;
    private String errors;
    private int status_code;        // 旧接口的状态码，0 为成功
    private String tip;             // 旧接口的提示文字
    private long server_time;
    /**
     * Filled as T only when the parser is given the full parameterized type, because the class
     * keeps no record of T at runtime.
     */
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

    public String getTip() {
        return tip;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLinks(LinksBean links) {
        this.links = links;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * next holds the link to the following page.
     */
    public static class LinksBean {

        private String next;

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }
    }

    /**
     * last_page is the number of the final page.
     */
    public static class MetaBean {

        private int last_page;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
    }
}
