/*
 * Carries a single collection flag, which is fixed by the constructor but can still be replaced
 * through setIs_collection.
 */
package com.braveren.papaedu.event;

//收藏状态变化
public class CollectEvent {

    private boolean is_collection;//收藏状态


    public CollectEvent(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }
}
