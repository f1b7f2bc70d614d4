-- Schema of the database that SqlCommands and DeviceManager read and write.
-- Load it into an existing database: mariadb shs < db/schema.sql

CREATE TABLE IF NOT EXISTS `security_sectors` (
  `id` INT NOT NULL PRIMARY KEY,
  `name` VARCHAR(255) NOT NULL DEFAULT '',
  `notification_tolerance` INT NOT NULL DEFAULT 0,
  `activation_delay` BIGINT NOT NULL DEFAULT 0,
  `last_state` TINYINT NOT NULL DEFAULT 0
);

-- hardware_address: <IN|OUT|VIRTUAL>:<ewc id>:<input/output id>, e.g. IN:1:3
-- value_type: 0 digital, 1 temperature, 2 PWM, 3 RFID
-- security: comma-separated ids of security sectors
CREATE TABLE IF NOT EXISTS `control_units` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `software_address` INT NOT NULL,
  `hardware_address` VARCHAR(64) NOT NULL,
  `description` VARCHAR(255) NOT NULL DEFAULT '',
  `value_type` INT NOT NULL DEFAULT 0,
  `security` VARCHAR(255) NOT NULL DEFAULT '',
  `active_state` SMALLINT NOT NULL DEFAULT 1,
  `activation_delay` BIGINT NOT NULL DEFAULT 0,
  `simulate` TINYINT NOT NULL DEFAULT 0,
  `metadata` TEXT NOT NULL DEFAULT '',
  `last_state` SMALLINT NOT NULL DEFAULT 0,
  `timer` BIGINT NOT NULL DEFAULT 0,
  `timer_target_state` SMALLINT NOT NULL DEFAULT 0
);

-- type: 0 button, 1 switch, 2 timed, 3 one-way change, 4 regulator, 5 sunblind button,
-- 6 thermostat, 7 PWM power supply
CREATE TABLE IF NOT EXISTS `trigger_events` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `trigger` INT NOT NULL,
  `target` INT NOT NULL,
  `type` INT NOT NULL,
  `metadata` TEXT NOT NULL DEFAULT '',
  `activation_conditions` TEXT NOT NULL DEFAULT '',
  `deactivation_conditions` TEXT NOT NULL DEFAULT ''
);

-- type: 0 ordinary, 1 switching, 2 send SMS (control_unit is then the GSM unit id)
CREATE TABLE IF NOT EXISTS `security_events` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `security_id` INT NOT NULL,
  `control_unit` INT NOT NULL,
  `type` INT NOT NULL,
  `metadata` TEXT NOT NULL DEFAULT '',
  `conditions` TEXT NOT NULL DEFAULT ''
);

-- type: 0 ordinary, 1 repetitive. days: seven characters 0/1, Monday first
CREATE TABLE IF NOT EXISTS `scheduled_events` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `control_unit` INT NOT NULL,
  `type` INT NOT NULL,
  `days` CHAR(7) NOT NULL DEFAULT '1111111',
  `time_start` TIME NOT NULL,
  `duration_minutes` INT NOT NULL DEFAULT 0,
  `metadata` TEXT NOT NULL DEFAULT '',
  `conditions` TEXT NOT NULL DEFAULT ''
);

CREATE TABLE IF NOT EXISTS `output_states` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `software_id` INT NOT NULL,
  `time` BIGINT NOT NULL,
  `value` SMALLINT NOT NULL
);

-- value: target temperature in degrees Celsius, active: 1 or 0
CREATE TABLE IF NOT EXISTS `thermostats` (
  `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `control_unit` INT NOT NULL,
  `ewc` INT NOT NULL DEFAULT 0,
  `value` DOUBLE NOT NULL DEFAULT 21,
  `active` TINYINT NOT NULL DEFAULT 0
);
