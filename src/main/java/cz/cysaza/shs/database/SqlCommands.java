/*
 * Holds the SQL statements as static template strings; callers fill each %name% placeholder by
 * plain text replacement before running them, as ControlUnit.logTimerToDatabase does for
 * UPDATE_CU_TIMER. Placeholders inside quotes take text, unquoted ones must already be numeric.
 */
package cz.cysaza.shs.database;

public class SqlCommands {
    public static String LOAD_CONTROL_UNITS = "SELECT * FROM `control_units`;";
    public static String LOAD_SECURITY_SECTORS = "SELECT * FROM `security_sectors`;";
    public static String LOAD_TRIGGER_EVENTS = "SELECT * FROM `trigger_events`;";
    public static String LOAD_SECURITY_EVENTS = "SELECT * FROM `security_events`;";
    public static String LOAD_SCHEDULED_EVENTS = "SELECT * FROM `scheduled_events`;";
    
    public static String LOG_OUTPUT_STATE = "INSERT INTO `output_states` (`id`,`software_id`,`time`,`value`) VALUES (NULL, '%softwareId%', '%time%', '%value%');";
    /**
     * %softwareId% sits unquoted here, so the substituted value is spliced in as a number; a
     * softwareId of 12 yields WHERE `software_address` = 12.
     */
    public static String UPDATE_CU_LAST_STATE = "UPDATE `control_units` SET `last_state` = '%value%' WHERE `software_address` = %softwareId%;";
    public static String UPDATE_CU_TIMER = "UPDATE `control_units` SET `timer` = '%time%', `timer_target_state` = '%state%' WHERE `software_address` = %softwareId%;";
    public static String UPDATE_SECURITY_SECTOR_LAST_STATE = "UPDATE `security_sectors` SET `last_state` = '%state%' WHERE `id` = %sectorId%;";
    
    /**
     * This template uses %id% rather than %softwareId%, so callers must replace that name.
     */
    public static String GET_CU_LAST_STATE_VALUE = "SELECT * FROM `control_units` WHERE `software_address`=%id% ORDER BY `id` DESC LIMIT 1;";
    
    public static String THERMOSTAT_COUNT = "SELECT COUNT(*) FROM `thermostats` WHERE `control_unit` LIKE '%softwareId%';";
    public static String THERMOSTAT_INSERT = "INSERT INTO `thermostats` (`id`, `control_unit`, `value`, `active`) VALUES (NULL, '%softwareId%', '%value%', '0');";
    public static String THERMOSTAT_UPDATE = "UPDATE `thermostats` SET `value`='%value%' WHERE `control_unit`=%softwareId%;";
    public static String THERMOSTAT_GET = "SELECT * FROM `thermostats` WHERE `control_unit`=%softwareId% ORDER BY `control_unit` DESC LIMIT 1;";
    public static String THERMOSTAT_SET_ACTIVE = "UPDATE `thermostats` SET `active`='%value%' WHERE `ewc`=%softwareId%;";
    
    /**
     * Both time bounds are inclusive and LIMIT takes offset then count, so startRow 200 with
     * numRows 100 returns rows 201 to 300 in time order.
     */
    public static String LOAD_SIMULATOR_UNITS = "SELECT * FROM `output_states` WHERE `time` <= '%endTime%' AND `time` >= '%startTime%' ORDER BY `time` ASC LIMIT %startRow%,%numRows%;";
}
