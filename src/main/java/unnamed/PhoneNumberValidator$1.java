/*
 * Runs the phone number check for an Observable created by PhoneNumberPresenter.save and emits the
 * result as PhoneNumberEvents. If at least one number is filled and every filled number is valid,
 * one VALID_PHONE_NUMBERS event is sent. If all four are blank, one ERROR_NO_PHONE_NUMBERS event
 * is sent. Otherwise one error event per field is sent, each flagged by whether that field failed,
 * and the stream always completes.
 */
package unnamed;

import rx.Emitter;
import rx.functions.Action1;

final class PhoneNumberValidator$1 implements Action1 {
    final PhoneNumberValidator validator;
    final PhoneNumberValidator.PhoneNumbers numbers;

    PhoneNumberValidator$1(final PhoneNumberValidator validator, final PhoneNumberValidator.PhoneNumbers numbers) {
        this.validator = validator;
        this.numbers = numbers;
    }

    @Override
    public final void call(final Object value) {
        final Emitter emitter = (Emitter) value;
        // Blank fields count as valid, so for example only a valid mobile number with the other
        // three blank passes.
        if (PhoneNumberValidator.hasAnyNumber(numbers)) {
            if (validator.isBlankOrValid(numbers.phone) && validator.isBlankOrValid(numbers.mobile)
                    && validator.isBlankOrValid(numbers.work) && validator.isBlankOrValid(numbers.other)) {
                emitter.onNext(new PhoneNumberEvent(PhoneNumberEvent.EventType.VALID_PHONE_NUMBERS));
                emitter.onCompleted();
                return;
            }
        }
        // Reached either when all numbers are blank or when some filled number is invalid; this
        // check tells the two apart.
        if (!PhoneNumberValidator.hasAnyNumber(numbers)) {
            emitter.onNext(new PhoneNumberEvent(PhoneNumberEvent.EventType.ERROR_NO_PHONE_NUMBERS));
            emitter.onCompleted();
            return;
        }
        // Every field gets an event, including valid ones with a false flag, so the receiver can
        // set or clear each field's error; the order is phone, other, work, mobile.
        emitter.onNext(PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.PHONE, !validator.isBlankOrValid(numbers.phone)));
        emitter.onNext(PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.OTHER, !validator.isBlankOrValid(numbers.other)));
        emitter.onNext(PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.WORK, !validator.isBlankOrValid(numbers.work)));
        emitter.onNext(PhoneNumberEvent.forPhoneError(PhoneNumberEvent.PhoneType.MOBILE, !validator.isBlankOrValid(numbers.mobile)));
        emitter.onCompleted();
    }
}
