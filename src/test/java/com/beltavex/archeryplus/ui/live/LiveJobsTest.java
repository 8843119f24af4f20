package com.beltavex.archeryplus.ui.live;
