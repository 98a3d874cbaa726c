package app.nfc;

import b.o.s;

public class MessageObserver implements s {
    public final NfcCardDetectionFragment fragment;

    public MessageObserver(final NfcCardDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String message = (String) o;
        if (message != null) {
            fragment.showMessage(message);
        }
    }
}
