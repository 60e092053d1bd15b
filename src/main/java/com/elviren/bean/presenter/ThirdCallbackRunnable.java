package com.elviren.bean.presenter;

/**
 * Defers owner.onThirdCallback until this Runnable is run. It keeps owner referenced until then.
 */
final class ThirdCallbackRunnable implements Runnable {

    private final AppointmentPresenter owner;

    private ThirdCallbackRunnable(AppointmentPresenter owner) {
        this.owner = owner;
    }

    public static Runnable create(AppointmentPresenter owner) {
        return new ThirdCallbackRunnable(owner);
    }

    @Override
    public void run() {
        owner.onThirdCallback();
    }
}
