package app.ui;

import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedActionException;
import java.time.LocalDate;
import java.time.Year;
import java.util.Comparator;

/**
 * Every method returns null for any argument.
 */
final class DateHelper {

    public Long getTimestamp(PrivilegedActionException endDate) {
        return null;
    }

    protected DomainLoadStoreParameter getParams(IllegalAccessError endDate) {
        return null;
    }

    final Comparator dateComparator(LocalDate startHour) {
        return null;
    }

    private Year year;
}
