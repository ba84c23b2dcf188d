// Part of the backend stand-in (see Backend.java): the legacy area of the API.
package com.braveren.papaedu.stub;

final class LegacyRoutes {
    private LegacyRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("legacy");
    }
}
