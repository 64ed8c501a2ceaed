/*
 * A named background task that, when run, hands its stored action back to the provider that
 * created it.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ActionTask extends BaseTask {
    final CardProvider owner;
    final ItemAction action;

    ActionTask(CardProvider provider, String name, ItemAction action) {
        super(name);
        this.owner = provider;
        this.action = action;
    }

    @Override
    public void run() {
        this.owner.handleAction(this.action);
    }
}
