/*
 * A chat list item that holds a list of workflow buttons and whether one was pressed. Its setters
 * return the item so calls can be chained, and both of its keys are fixed values.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.List;

import collections.EmptyItems;

public final class HandlingButtonItem implements MessageItem {

    /**
     * Starts as EmptyItems.EMPTY, and setButtons turns null into that same list, so getButtons
     * does not hand back null.
     */
    private List<WorkflowButton> buttons = EmptyItems.EMPTY;

    private boolean isClicked;

    public final List<WorkflowButton> getButtons() {
        return this.buttons;
    }

    public final boolean isClicked() {
        return this.isClicked;
    }

    public final MessageItem setButtons(List<WorkflowButton> buttons) {
        if (buttons == null) {
            buttons = EmptyItems.EMPTY;
        }
        this.buttons = buttons;
        return this;
    }

    public final MessageItem setClicked(boolean clicked) {
        this.isClicked = clicked;
        return this;
    }

    @Override
    public Long getPrimaryKey() {
        // A constant, and the secondary key is the type name, so every instance of this class
        // reports identical keys.
        return 9223372036854775804L;
    }

    @Override
    public String getSecondaryKey() {
        return getType().name();
    }

    @Override
    public MessageType getType() {
        return MessageType.HANDLING_BUTTON;
    }
}
