// Part of the backend stand-in (see Backend.java): the study area of the API.
package com.braveren.papaedu.stub;

final class StudyRoutes {
    private StudyRoutes() {
    }

    static void register(Backend b) {
        b.store.seed("study");
    }
}
