/*
 * Static helpers for service-visit screens. They choose the most recently created visit, parse its
 * timestamps, build US- and EU-ordered date formats and read a VIN from an optional vehicle.
 * latestVisit depends on parseDate, which uses the parse-only formatter built in the static
 * initializer.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;
import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.google.common.base.Optional;
import com.google.common.collect.Ordering;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

public final class ServiceVisitUtil
{

    private static final DateTimeFormatter DATE_PARSER;

    public static ServiceVisitResponse latestVisit(ServiceVisitListResponse servicevisitlistresponse)
    {
        List<ServiceVisitResponse> visits = servicevisitlistresponse.servicesVisits;
        // A null or empty visit list gives null.
        if (visits != null && !visits.isEmpty())
        {
            List<Date> dates = new ArrayList<Date>();
            for (ServiceVisitResponse servicevisitresponse : visits)
            {
                // dates keeps the same indexes as visits, so the index of the chosen date picks
                // its visit.
                dates.add(parseDate(servicevisitresponse.createdDateTime));
            }

            // indexOf returns the first match, so on equal dates the earlier visit in the list
            // wins. An unreadable date counts as older than any other.
            return visits.get(dates.indexOf(Collections.max(dates, Ordering.natural().nullsFirst())));
        } else
        {
            return null;
        }
    }

    public static Date parseDate(String s)
    {
        try
        {
            return DateParser.parse(s, DATE_PARSER).toDate();
        }
        catch (NullPointerException | IllegalArgumentException exception)
        {
            // When parsing throws either exception, the trace is printed and null is returned,
            // which latestVisit ranks below every real date.
            exception.printStackTrace();
            return null;
        }
    }

    static 
    {
        // Accepts timestamps with a numeric offset, either separated from the seconds by a space
        // or written directly after them.
        DateTimeParser[] parsers = {
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss Z").getParser(), DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").getParser()
        };
        // A null printer makes the formatter parse-only, and each parser is tried in turn.
        DATE_PARSER = (new DateTimeFormatterBuilder()).append(null, parsers).toFormatter();
    }

    public static DateFormat createEuDateFormat()
    {
        // Day comes before month, with a 12-hour clock and an AM/PM marker. A new instance per
        // call keeps callers from sharing one SimpleDateFormat.
        return new SimpleDateFormat("d/M/yyyy h:mm a", Locale.getDefault());
    }

    public static DateFormat createUsDateFormat()
    {
        return new SimpleDateFormat("M/d/yyyy h:mm a", Locale.getDefault());
    }

    public static String getVin(Optional<Vehicle> optional)
    {
        if (optional.isPresent())
        {
            return optional.get().getVinProtected();
        } else
        {
            // An absent vehicle gives an empty string rather than null.
            return "";
        }
    }
}
