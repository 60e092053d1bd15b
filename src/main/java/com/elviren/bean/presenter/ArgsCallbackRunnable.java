package com.elviren.bean.presenter;

import com.elviren.bean.entities.Image2Entities;

/**
 * Captures the entities and sid references at creation and passes them to owner.onArgsCallback
 * when run. Changes made to entities in between are visible.
 */
final class ArgsCallbackRunnable implements Runnable {

    private final AppointmentPresenter owner;
    private final Image2Entities entities;
    private final String sid;

    private ArgsCallbackRunnable(AppointmentPresenter owner, Image2Entities entities, String sid) {
        this.owner = owner;
        this.entities = entities;
        this.sid = sid;
    }

    public static Runnable create(AppointmentPresenter owner, Image2Entities entities, String sid) {
        return new ArgsCallbackRunnable(owner, entities, sid);
    }

    @Override
    public void run() {
        owner.onArgsCallback(entities, sid);
    }
}
