/*
 * Its single static method returns null for every zone passed in.
 */
package app.units.volume;

import java.time.ZoneId;

public class ZoneUtil
{
    private ClassNotFoundException error;

    static Double parseZone(ZoneId zone) {
        return null;
    }
}
