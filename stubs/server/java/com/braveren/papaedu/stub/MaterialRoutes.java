// Part of the backend stand-in (see Backend.java): the material area of the API.
package com.braveren.papaedu.stub;

final class MaterialRoutes {
    private MaterialRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("material");
    }
}
