// Part of the backend stand-in (see Backend.java): the find area of the API.
package com.braveren.papaedu.stub;

final class FindRoutes {
    private FindRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("find");
    }
}
