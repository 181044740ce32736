/*
 * A Gson TypeToken that captures List<CatchUpEpg>, so that a JSON programme list can be read back.
 */
package ib.player.pages.catchup;

import com.google.gson.reflect.TypeToken;

import ib.player.models.CatchUpEpg;

import java.util.List;

class EpgListTypeToken extends TypeToken<List<CatchUpEpg>> {
    public EpgListTypeToken() {}
}
