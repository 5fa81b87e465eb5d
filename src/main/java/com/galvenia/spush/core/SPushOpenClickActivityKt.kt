package com.galvenia.spush.core
