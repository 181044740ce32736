/*
 * Captures the generic type List<LanguageModel> for Gson, which erasure would otherwise lose.
 */
package ib.player.pages;

import ib.player.models.LanguageModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LanguageListToken extends TypeToken<List<LanguageModel>> {
    }
