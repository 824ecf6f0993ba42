/*
 * Holds a seeker's id and name as public fields, nothing more.
 */
package ink.woda.laotie.parts.qa;

public class PraiseInfo {
    public String SeekerID;
    public String SeekerName;
}
