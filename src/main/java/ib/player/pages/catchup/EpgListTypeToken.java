package ib.player.pages.catchup;

import app.reflect.TypeCapture;

import ib.player.models.CatchUpEpg;

import java.util.List;

class EpgListTypeToken extends TypeCapture<List<CatchUpEpg>> {
    public EpgListTypeToken() {}
}
