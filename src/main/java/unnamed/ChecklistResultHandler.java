/*
 * Turns an Integer result code into listener calls on the model. Code 1 reports only finished, and
 * 2 reports the selected hitch (the model's vin) and then finished. Any other code reports an
 * error without finished.
 */
package unnamed;

import rx.functions.Action1;

public final class ChecklistResultHandler implements Action1 {
    private final ChecklistModel model;

    public ChecklistResultHandler(ChecklistModel checklistModel) {
        this.model = checklistModel;
    }

    @Override
    public final void call(Object obj) {
        ChecklistModel checklistModel = this.model;
        switch ((Integer) obj) {
            case 1:
                break;
            case 2:
                checklistModel.listener.onHitchSelected(checklistModel.vin);
                break;
            default:
                checklistModel.listener.onError();
                return;
        }
        checklistModel.listener.onFinished();
    }
}
