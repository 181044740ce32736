package ib.player.pages;

import ib.player.models.LanguageModel;

import java.util.List;

import p4.TypeToken;

class LanguageListToken extends TypeToken<List<LanguageModel>> {
    }
