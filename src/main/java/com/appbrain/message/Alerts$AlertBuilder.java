/*
 * Collects alert fields through chained setters and turns them into an Alerts$Alert with build(),
 * which copies each value into the new message. The copy methods round-trip through build() and
 * Alerts$Alert.d(). Each copy therefore holds the same seven values as this builder but is a
 * separate object.
 */
package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.n;

/**
 * Mutable builder for Alerts$Alert.
 */
public final class Alerts$AlertBuilder extends h$a {
    private int id;
    private String message = "";
    private boolean confirmation;
    private String cancelText = "";
    private String actionText = "";
    private String action = "";
    /**
     * The defaults match those of Alerts$Alert, so a field that is never set is omitted when the
     * built alert is written.
     */
    private String actionData = "";

    Alerts$AlertBuilder() {
    }

    /**
     * Builds a snapshot and asks it for a builder, giving a new builder with the same field
     * values.
     */
    private Alerts$AlertBuilder copy() {
        return (Alerts$AlertBuilder) build().d();
    }

    public final Alerts$AlertBuilder setId(int value) {
        this.id = value;
        return this;
    }

    public final Alerts$AlertBuilder setMessage(String value) {
        this.message = value;
        return this;
    }

    public final Alerts$AlertBuilder setConfirmation(boolean value) {
        this.confirmation = value;
        return this;
    }

    public final Alerts$AlertBuilder setCancelText(String value) {
        this.cancelText = value;
        return this;
    }

    public final Alerts$AlertBuilder setActionText(String value) {
        this.actionText = value;
        return this;
    }

    public final Alerts$AlertBuilder setAction(String value) {
        this.action = value;
        return this;
    }

    public final Alerts$AlertBuilder setActionData(String value) {
        this.actionData = value;
        return this;
    }

    public final Alerts$Alert build() {
        // The constructor takes only the unknown fields from this builder; the named fields are
        // copied one by one after it.
        Alerts$Alert alert = new Alerts$Alert(this);
        alert.id = this.id;
        alert.message = this.message;
        alert.confirmation = this.confirmation;
        alert.cancelText = this.cancelText;
        alert.actionText = this.actionText;
        alert.action = this.action;
        alert.actionData = this.actionData;
        return alert;
    }

    @Override
    public final com.appbrain.b.a$a a() {
        // a(), b() and clone() each return an independent copy rather than this builder.
        return copy();
    }

    @Override
    public final h$a b() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final n d() {
        return build();
    }

    @Override
    public final boolean e() {
        return true;
    }
}
