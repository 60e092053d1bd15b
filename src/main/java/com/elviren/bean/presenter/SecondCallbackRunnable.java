package com.elviren.bean.presenter;

/**
 * Defers owner.onSecondCallback until this Runnable is run. It keeps owner referenced until then.
 */
final class SecondCallbackRunnable implements Runnable {

    private final AppointmentPresenter owner;

    private SecondCallbackRunnable(AppointmentPresenter owner) {
        this.owner = owner;
    }

    public static Runnable create(AppointmentPresenter owner) {
        return new SecondCallbackRunnable(owner);
    }

    @Override
    public void run() {
        owner.onSecondCallback();
    }
}
