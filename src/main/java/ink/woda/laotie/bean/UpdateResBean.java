package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the update check; no field of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateResBean {
}
