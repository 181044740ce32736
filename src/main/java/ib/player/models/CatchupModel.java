/*
 * Serializable holder that pairs a name and a day-of-week string with a list of CatchUpEpg events.
 * All three fields start null because the no-argument constructor sets nothing. Setters store the
 * given references as-is.
 */
package ib.player.models;

import java.io.Serializable;
import java.util.List;

public class CatchupModel implements Serializable {
    private String name;
    private String dayofweek;
    private List<CatchUpEpg> epgEvents;

    public CatchupModel() {
    }

    public String getDayofweek() {
        return dayofweek;
    }

    public List<CatchUpEpg> getEpgEvents() {
        return epgEvents;
    }

    public String getName() {
        return name;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setEpgEvents(List<CatchUpEpg> epgEvents) {
        this.epgEvents = epgEvents;
    }

    public void setName(String name) {
        this.name = name;
    }
}
