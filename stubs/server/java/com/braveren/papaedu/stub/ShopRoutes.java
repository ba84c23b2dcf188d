// Part of the backend stand-in (see Backend.java): the shop area of the API.
package com.braveren.papaedu.stub;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("shop");
    }
}
