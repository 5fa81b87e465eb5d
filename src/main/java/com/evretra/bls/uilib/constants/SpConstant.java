/*
 * Fixed names for stored settings such as time zone choices; cases are mixed, so copy each value
 * exactly.
 */
package com.evretra.bls.uilib.constants;

public interface SpConstant {

    String SP_FILE_FRONT_SERVICE = "sp_file_front_service";

    String FILE_NAME = "bls";

    String TIME_ZONE = "time_zone";

    String TIME_ZONE_INDEX = "time_zone_index";

    String TIME_ZONE_CALENDAR_LIST = "TIME_ZONE_CALENDAR_LIST";
    String TIME_ZONE_CALENDAR_TAB = "TIME_ZONE_CALENDAR_TAB";

    String BIND_DATA = "bind_data";
}
