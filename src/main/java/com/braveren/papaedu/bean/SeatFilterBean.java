/*
 * Holds three lists of seat filter options (dates, provinces and type), each option a FilterBean
 * with a string id and name. The lists are stored and returned as given, with no copying, sorting
 * or de-duplication.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**座位相关的筛选类
 */

public class SeatFilterBean {

    private List<FilterBean> dates;
    private List<FilterBean> provinces;
    private List<FilterBean> type;

    public List<FilterBean> getDates() {
        return dates;
    }

    public void setDates(List<FilterBean> dates) {
        this.dates = dates;
    }

    public List<FilterBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<FilterBean> provinces) {
        this.provinces = provinces;
    }

    public List<FilterBean> getType() {
        return type;
    }

    public void setType(List<FilterBean> type) {
        this.type = type;
    }

    /**
     * Both fields are Strings. In the sample the id and the name carry the same text, yet they are
     * separate fields and nothing keeps them equal.
     */
    public static class FilterBean {
        /**
         * id : 2020-03-24
         * name : 2020-03-24
         */

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
