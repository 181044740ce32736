package ib.player.base;

import ib.player.models.AppInfoModel;

import json.TypeCapture;

class AppInfoRequest extends TypeCapture<AppInfoModel>{
}
