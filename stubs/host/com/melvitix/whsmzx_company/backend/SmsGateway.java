// A stand-in for the SMS gateway of the app's backend server: it prints each message and keeps an outbox for tests.
package com.melvitix.whsmzx_company.backend;

import java.util.ArrayList;
import java.util.List;

/** Outbox of the SMS codes the backend replacement "sends". */
public class SmsGateway {
    /** One sent message. */
    public static final class Message {
        public final String phone;
        public final String template;
        public final String code;
        public final long time;

        Message(String phone, String template, String code, long time) {
            this.phone = phone;
            this.template = template;
            this.code = code;
            this.time = time;
        }

        @Override
        public String toString() {
            return "SMS to " + phone + ": " + code;
        }
    }

    private final List<Message> outbox = new ArrayList<>();

    /** Sends {@code code} to {@code phone} (TokenMessage template {@code template}): prints and keeps it. */
    public synchronized void send(String phone, String template, String code) {
        Message m = new Message(phone, template, code, System.currentTimeMillis());
        outbox.add(m);
        System.out.println(m);
    }

    /** The last code sent to {@code phone}, or null. */
    public synchronized String lastCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(phone)) return outbox.get(i).code;
        }
        return null;
    }
}
