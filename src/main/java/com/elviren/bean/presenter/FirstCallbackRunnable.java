package com.elviren.bean.presenter;

/**
 * Defers owner.onFirstCallback until this Runnable is run. It keeps owner referenced until then.
 */
final class FirstCallbackRunnable implements Runnable {

    private final AppointmentPresenter owner;

    private FirstCallbackRunnable(AppointmentPresenter owner) {
        this.owner = owner;
    }

    public static Runnable create(AppointmentPresenter owner) {
        return new FirstCallbackRunnable(owner);
    }

    @Override
    public void run() {
        owner.onFirstCallback();
    }
}
