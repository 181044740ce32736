/*
 * Gson type token carrying List<Season> for deserializing season arrays.
 */
package ib.player.pages.series;

import ib.player.models.Season;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class SeasonListType extends TypeToken<List<Season>> {
    public SeasonListType() {
    }
}
