/*
 * Holds AppInfoModel as a Gson TypeToken so Gson can read JSON into that type.
 */
package ib.player.base;

import ib.player.models.AppInfoModel;

import com.google.gson.reflect.TypeToken;

class AppInfoRequest extends TypeToken<AppInfoModel>{
}
