[{"item": "quotes", "quotes": "Be kind.", "witer": "Ann"}, {"item": "ad", "quotes": "", "witer": ""}, {"item": "quotes", "quotes": "Keep going.", "witer": "Bo"}]
