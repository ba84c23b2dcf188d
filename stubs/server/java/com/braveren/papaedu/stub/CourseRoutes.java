// Part of the backend stand-in (see Backend.java): the course area of the API.
package com.braveren.papaedu.stub;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("course");
    }
}
