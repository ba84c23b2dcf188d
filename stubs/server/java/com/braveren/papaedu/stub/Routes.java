// Part of the backend stand-in (see Backend.java): registers the handlers of each area of the API.
package com.braveren.papaedu.stub;

final class Routes {
    private Routes() {
    }

    static void register(Backend b) {
        AccountRoutes.register(b);
        CourseRoutes.register(b);
        ShopRoutes.register(b);
        StudyRoutes.register(b);
        FindRoutes.register(b);
        MaterialRoutes.register(b);
        LegacyRoutes.register(b);
    }
}
