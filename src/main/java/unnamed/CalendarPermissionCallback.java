/*
 * Receives the calendar permission check's Boolean result; true makes the presenter's view add the
 * appointment to the calendar, false does nothing.
 */
package unnamed;

final class CalendarPermissionCallback
    implements ResultAction
{

    final AppointmentDetailPresenter presenter;

    CalendarPermissionCallback(AppointmentDetailPresenter detailP)
    {
        super();
        presenter = detailP;
    }

    @Override
    public final void call(Object obj)
    {
        if(((Boolean)obj).booleanValue())
            presenter.view.addToCalendar();
    }
}
