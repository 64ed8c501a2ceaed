/*
 * Holds the settings of one notification inline reply field and converts arrays of them into
 * platform RemoteInput objects. The fields have only getters here, and the static converters read
 * them through those getters.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public final class InlineReply {
    private CharSequence[] choices;
    private Set<String> allowedDataTypes;
    private String resultKey;
    private CharSequence label;
    private boolean allowFreeFormInput;
    private Bundle extras;


    public String getResultKey() {
        return resultKey;
    }


    public CharSequence getLabel() {
        return label;
    }


    public CharSequence[] getChoices() {
        return choices;
    }


    public Set<String> getAllowedDataTypes() {
        return allowedDataTypes;
    }


    public boolean getAllowFreeFormInput() {
        return allowFreeFormInput;
    }


    public Bundle getExtras() {
        return extras;
    }


    static RemoteInput[] toRemoteInputs(InlineReply[] replies) {
        // A null array maps to null, not to an empty array. Elements must be non-null, since
        // toRemoteInput calls their getters.
        if (replies == null) {
            return null;
        }
        RemoteInput[] remoteInputs = new RemoteInput[replies.length];
        for (int i = 0; i < replies.length; i++) {
            InlineReply reply = replies[i];
            remoteInputs[i] = toRemoteInput(reply);
        }
        return remoteInputs;
    }


    static RemoteInput toRemoteInput(InlineReply reply) {
        // Copies label, choices, the free-form flag and extras onto a builder keyed by the result
        // key, which becomes the key of the typed reply in the results bundle.
        return new RemoteInput.Builder(reply.getResultKey())
                .setLabel(reply.getLabel())
                .setChoices(reply.getChoices())
                .setAllowFreeFormInput(reply.getAllowFreeFormInput())
                .addExtras(reply.getExtras())
                .build();
    }

}
