package ib.player.pages.series;

import ib.player.models.Season;

import java.util.List;

import types.GenericType;

class SeasonListType extends GenericType<List<Season>> {
    public SeasonListType() {
    }
}
